package com.evlelor.mosaic.color;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.evlelor.mosaic.color.adapter.ImageAdapter;
import com.evlelor.mosaic.color.adapter.MiniImageAdapter;
import com.evlelor.mosaic.color.animation.ActivitySwitcher;
import com.evlelor.mosaic.color.common.DeviceInfo;
import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.dialog.ChooseDialog;
import com.evlelor.mosaic.color.dialog.CompleteDialog;
import com.evlelor.mosaic.color.getset.PatGetSet;
import com.evlelor.mosaic.color.operations.FillMatrix;
import com.evlelor.mosaic.color.operations.GlobalData;
import com.evlelor.mosaic.color.operations.Pattern;
import com.evlelor.mosaic.color.operations.SelectedBalls;
import com.evlelor.mosaic.color.sound.MusicPlayer;

import java.util.Arrays;
import java.util.List;

/**
 * The game: the target pattern is shown small, and the child fills the board with balls of the
 * chosen colours until it matches. The board shows the target's colours as hints while help is on.
 * The extras "pattern" and "pattern_name" give the first pattern; without them it is the next
 * in-built one. Later rounds take the next pattern from the same source as Global's mode says.
 */
public class MainActivity extends Activity {
	/* The ball code of each palette slot, in SelectedBalls' order */
	private static final char[] BALL_CODES = { 'b', 'g', 's', 'r', 'p', 'y', 'c', 'w' };
	private Pattern pat;
	private FillMatrix fmatrix;
	private MusicPlayer music;
	private DeviceInfo dInfo;
	private int height;
	private GridView board, target, palette;
	private TextView pat_name;
	private Button help, sound, refresh, reset, save;
	private char[][] mainPat;
	private String patName;
	private boolean helpOn = true, soundOn;
	private int publicIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		height = dm.heightPixels;
		dInfo = new DeviceInfo(this);
		pat = new Pattern(this, this);
		fmatrix = new FillMatrix();
		music = new MusicPlayer(this);
		soundOn = !music.is_Silent();

		pat_name = (TextView) findViewById(R.id.pat_name);
		board = (GridView) findViewById(R.id.myGrid);
		target = (GridView) findViewById(R.id.myGrid2);
		palette = (GridView) findViewById(R.id.myGrid3);
		help = (Button) findViewById(R.id.help_button);
		sound = (Button) findViewById(R.id.music_button);
		refresh = (Button) findViewById(R.id.refresh_button);
		reset = (Button) findViewById(R.id.reset_button);
		save = (Button) findViewById(R.id.save_button);
		showSoundArt();
		SelectedBalls.upDateBalls(this, Global.selectedBall, null, null, palette, dInfo, height);

		String pattern = getIntent().getStringExtra("pattern");
		if (pattern != null) {
			if (Global.getWhat_menu().equals("public_pat")) {
				List<PatGetSet> list = Global.getGlobalListData();
				for (int i = 0; i < list.size(); i++)
					if (list.get(i).getPat().equals(pattern))
						publicIndex = i;
			}
			newRound(pat.stringToArr(pattern), getIntent().getStringExtra("pattern_name"));
		} else
			nextPattern();
		listeners();
	}

	void listeners() {
		board.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tapCell(position);
			}
		});
		palette.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SelectedBalls.upDateBalls(MainActivity.this, position, null, null, palette, dInfo, height);
			}
		});
		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helpOn = !helpOn;
				char[][] hints = hints();
				for (int i = 0; i < 81; i++)
					if (!fmatrix.getfillColumn(fmatrix.splitElements(i)))
						pat.getBackHpat(hints, i);
				showBoard();
			}
		});
		sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundOn = !soundOn;
				showSoundArt();
			}
		});
		refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nextPattern();
			}
		});
		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearBoard();
			}
		});
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String drawn = pat.arrToString(pat.getBoardPat());
				// Only a public pattern can be imported as it is into My Gallery.
				if (Global.getWhat_menu().equals("public_pat"))
					new ChooseDialog(MainActivity.this, MainActivity.this, drawn, patName,
							pat.arrToString(mainPat)).show();
				else
					new ChooseDialog(MainActivity.this, MainActivity.this, drawn).show();
			}
		});
	}

	/* A filled cell gives its ball back and shows its hint again; an empty one takes a ball */
	void tapCell(int position) {
		String cell = fmatrix.splitElements(position);
		if (fmatrix.getfillColumn(cell)) {
			pat.setBoardPat(position, 'o');
			pat.getBackHpat(hints(), position);
			playSound(R.raw.ball_untouch);
		} else {
			char ball = BALL_CODES[Global.selectedBall];
			pat.setBoardPat(position, ball);
			pat.setBoardHPat(position, ball);
			playSound(R.raw.ball_touch);
		}
		fmatrix.updatefillMatrix(cell);
		showBoard();
		if (pat.matchPat(mainPat, pat.getBoardPat()))
			complete();
	}

	void complete() {
		playSound(R.raw.applause);
		CompleteDialog done = new CompleteDialog(this, this);
		done.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if ("play".equals(GlobalData.getButtonAction()))
					nextPattern();
			}
		});
		done.show();
	}

	void nextPattern() {
		String menu = Global.getWhat_menu();
		char[][] next;
		if (menu.equals("your"))
			next = pat.getPattern2();
		else if (menu.equals("public_pat")) {
			publicIndex = (publicIndex + 1) % Global.getGlobalListData().size();
			next = pat.getPublicPattern(publicIndex);
		} else
			next = pat.getPattern();
		newRound(next, pat.getPatName());
	}

	void newRound(char[][] next, String name) {
		mainPat = next;
		patName = name;
		pat_name.setText(Global.firstUpper(name));
		target.setAdapter(new MiniImageAdapter(this, dInfo.getDeviceDensity(), pat.setPattern(mainPat), height));
		clearBoard();
	}

	void clearBoard() {
		fmatrix.init();
		char[][] hints = hints();
		for (int i = 0; i < 81; i++) {
			pat.setBoardPat(i, 'o');
			pat.getBackHpat(hints, i);
		}
		showBoard();
	}

	/* What an empty cell shows: the target's colour while help is on, else nothing */
	char[][] hints() {
		char[][] hints = pat.getOldHPat(mainPat);
		if (!helpOn)
			for (char[] row : hints)
				Arrays.fill(row, 'o');
		return hints;
	}

	void showBoard() {
		board.setAdapter(new ImageAdapter(this, pat.setHelpPattern(pat.hpat), dInfo.getDeviceDensity(), height));
	}

	void showSoundArt() {
		sound.setBackgroundResource(soundOn ? R.drawable.sound : R.drawable.sound_hover);
	}

	void playSound(int sound) {
		if (soundOn)
			music.play(sound);
	}

	@Override
	protected void onResume() {
		ActivitySwitcher.animationIn(findViewById(R.id.container), getWindowManager());
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ActivitySwitcher.animationOut(findViewById(R.id.container), getWindowManager(),
					new ActivitySwitcher.AnimationFinishedListener() {
						@Override
						public void onAnimationFinished() {
							finish();
						}
					});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pat.dbClose();
	}
}
