/*
 * Shows a list of patterns fetched page by page from a web service and previews the selected one
 * in a grid. Play starts MainActivity with that pattern in the full build and shows a buy dialog
 * in the lite build. loadList fetches on a worker thread and reports to handler: message 2
 * dismisses the progress dialog and builds the preview when data is present, then sets or
 * refreshes the list adapter and footer; message 3 offers a retry. A tap or a scroll-state change
 * picks the pattern for updateGrid, and reaching the end of the list fetches the next page. The
 * static act and handler2 let a message 1 finish the most recently created instance.
 */
package com.evlelor.mosaic.color;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlelor.mosaic.color.adapter.MiniImageAdapter;
import com.evlelor.mosaic.color.adapter.PatListAdapter;
import com.evlelor.mosaic.color.animation.ActivitySwitcher;
import com.evlelor.mosaic.color.common.DeviceInfo;
import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.dialog.BuyDialog;
import com.evlelor.mosaic.color.dialog.ProgressDialog;
import com.evlelor.mosaic.color.getset.PatGetSet;
import com.evlelor.mosaic.color.json.JsonParse;
import com.evlelor.mosaic.color.operations.Pattern;

import java.util.List;

public class PublicGallery extends Activity {
    private ListView patListView;
    private PatListAdapter adapter;

    String says_text = null;
    private Button play;
    PatGetSet selectedItem;
    private List<PatGetSet> patItems;
    private JsonParse WebServices;
    private DeviceInfo dInfo;
    private int height;
    private GridView g2;
    TextView pat_name;
    MiniImageAdapter mAdapter;
    private BuyDialog bd;
    private int page = 0;
    private boolean threadRun;
    private boolean paging;
    private ViewGroup footer;
    LinearLayout i_header, line;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pat is created only in initGrid, so dbClose runs only if some data has loaded.
        if (pat != null) {
            pat.dbClose();
        }

    }

    /**
     * Set to the newest instance in onCreate; handler2 finishes whichever activity this points at
     * when it receives message 1.
     */
    static Activity act;
    public static Handler handler2 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    act.finish();
                    break;
            }
        }
    };

    /**
     * Reads patItems.get(0), so it needs at least one item; the handler calls it only when
     * getDataSize() is non-zero. The screen height in pixels and the device density are passed to
     * MiniImageAdapter.
     */
    void initGrid() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        dInfo = new DeviceInfo(PublicGallery.this);
        bd = new BuyDialog(this);
        pat = new Pattern(this, this);
        pat_name = (TextView) findViewById(R.id.pat_name);
        mainPat = pat.getPattern();
        g2 = (GridView) findViewById(R.id.myGrid2);
        // Resets the selection to the first item, so every call previews the first pattern again.
        selectedListItem = patItems.get(0);

        pat_name.setText(selectedListItem.getPname());
        // The pattern string goes through stringToArr and then setPattern, and the result becomes
        // the grid adapter's data.
        mAdapter = new MiniImageAdapter(this, dInfo.getDeviceDensity(),
                pat.setPattern(pat.stringToArr(selectedListItem.getPat())), height);
        g2.setAdapter(mAdapter);
    }

    private Pattern pat;
    private char[][] mainPat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pattern_selector);
        act = this;
        // Stays up until a fetch returns data; message 2 dismisses it only when getDataSize() is
        // non-zero.
        pd = new ProgressDialog(this);
        pd.show();
        footer = (ViewGroup) getLayoutInflater().inflate(R.layout.list_footer, null, false);
        patListView = (ListView) findViewById(R.id.itemslist);
        i_header = (LinearLayout) findViewById(R.id.i_header);
        line = (LinearLayout) findViewById(R.id.line);
        // The header and divider stay hidden until the first data arrives.
        i_header.setVisibility(View.INVISIBLE);
        line.setVisibility(View.INVISIBLE);
        loadList();
        listAction();
        play();
    }

    ProgressDialog pd;

    public void loadList() {
        threadRun = true;
        new Thread(new Runnable() {
            public void run() {
                try {
                    handler.sendEmptyMessage(1);
                    WebServices = new JsonParse();
                    if (paging) {
                        // A failed fetch throws NullPointerException. The catch below handles it
                        // and steps the page back, and Retry steps it forward again. The page
                        // joins the list on the main thread, which tells the adapter at once.
                        final List<PatGetSet> nextPage = WebServices.getParseJson(page);
                        handler.post(new Runnable() {
                            public void run() {
                                patItems.addAll(nextPage);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Replaces patItems; a null result is handled by the check below.
                        patItems = WebServices.getParseJson(page);
                    }
                    if (patItems != null) {
                        if (!paging) {
                            adapter = new PatListAdapter(PublicGallery.this, patItems, true);
                        }
                        // Cleared before message 2 is sent, so a scroll event handled after that
                        // may already start the next page.
                        threadRun = false;
                        handler.sendEmptyMessage(2);
                    } else {
                        threadRun = false;
                        handler.sendEmptyMessage(3);
                    }
                } catch (NullPointerException e) {
                    threadRun = false;
                    if (page > 0) {
                        page--;
                    }
                    handler.sendEmptyMessage(3);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // Runs on every successful fetch, paged ones included, so initGrid rebuilds
                    // the preview from item 0 each time.
                    if (WebServices.getDataSize() != 0) {
                        i_header.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        pd.dismiss();
                        initGrid();
                    }
                    // Added once, after page 0, and not selectable, so list positions still match
                    // patItems indexes.
                    if (WebServices.getDataSize() == 20 && page == 0) {
                        patListView.addFooterView(footer, null, false);
                    }

                    // A paged result was already appended and notified through post; clearing
                    // paging here ends that page cycle.
                    if (paging) {
                        adapter.notifyDataSetChanged();
                        paging = false;

                    } else {
                        // A replacing fetch installs the adapter that the worker thread built.
                        patListView.setAdapter(adapter);
                    }

                    // Any other size removes the footer and sets no new listener. The existing
                    // listener reads the new getDataSize() value, fails its check of 20, and
                    // requests no further page.
                    if (WebServices.getDataSize() != 20) {
                        patListView.removeFooterView(footer);
                    } else {
                        enableScrolling();
                    }
                    break;
                case 3:
                    retryDialog();
                    break;
            }
        }
    };

    void play() {
        play = (Button) findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The cast requires the application object to be a MosaicKidAppLib; lite detection
                // comes from the package name.
                if(((MosaicKidAppLib) getApplication()).isLiteVersion()){
                    //buy dialog
                    bd.show();
                }
                else
                {
                    bundleActivity();
                }
            }
        });
    }

    void listAction() {
        patListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // position indexes patItems directly because the list has no header views and the
                // footer cannot be clicked.
                selectedListItem = patItems.get(position);
                updateGrid(selectedListItem.getPat());
            }
        });
    }

    private PatGetSet selectedListItem;

    void updateGrid(String s) {
        // A new adapter is built for each selection. The name goes through Global.firstUpper here,
        // unlike in initGrid.
        mAdapter = new MiniImageAdapter(this, dInfo.getDeviceDensity(), pat.setPattern(pat.stringToArr(s)),
                height);
        g2.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        pat_name.setText(Global.firstUpper(selectedListItem.getPname()));
    }

    void bundleActivity() {
        Intent intent = new Intent(PublicGallery.this, MainActivity.class);
        Bundle bundle = new Bundle();
        // Sends the pattern string and name as the extras "pattern" and "pattern_name", taken from
        // selectedListItem as last set by initGrid, a tap or a scroll-state change.
        bundle.putString("pattern", selectedListItem.getPat());
        bundle.putString("pattern_name", selectedListItem.getPname());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void enableScrolling() {
        patListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // On each scroll-state change the first visible item is previewed, so the grid
                // follows the list as it scrolls.
                selectedListItem = patItems.get(view.getFirstVisiblePosition());
                updateGrid(selectedListItem.getPat());
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // For example, with 20 items and the footer, getCount() is 21, so reaching
                // position 20 raises page from 0 to 1 and fetches it, unless a fetch is already
                // running.
                if (WebServices.getDataSize() == 20 && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (threadRun) {
                    } else {
                        paging = true;
                        page++;
                        loadList();
                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // Animate the container view in
        ActivitySwitcher.animationIn(findViewById(R.id.container), getWindowManager());
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;
        // check if we've hit the back button
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

            // animate our views out and finish when out animation is complete
            animatedFinish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void animatedFinish() {
        ActivitySwitcher.animationOut(findViewById(R.id.container), getWindowManager(),
                new ActivitySwitcher.AnimationFinishedListener() {
                    @Override
                    public void onAnimationFinished() {
                        finish();
                    }
                });

    }

    public void retryDialog() {
        AlertDialog.Builder dialogAlert = new AlertDialog.Builder(this);
        dialogAlert.setTitle("Connection Error !");
        dialogAlert.setIcon(android.R.drawable.ic_dialog_alert);
        // Not cancelable, so the dialog closes only through Cancel or Retry.
        dialogAlert.setCancelable(false);

        dialogAlert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancel only dismisses the dialog; a failed first load leaves the progress dialog
                // showing.
                dialog.cancel();
            }
        });
        dialogAlert.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                // A failed page was stepped back, so step forward to it again.
                if (paging) {
                    page++;
                }
                loadList();
            }
        });
        dialogAlert.show();
    }
}
