/*
 * Shows a list of apps fetched page by page from a web service and opens the store page of the
 * tapped app. loadList fetches on a worker thread and reports to handler on the main thread:
 * message 1 shows the progress bar, 2 means data is ready, and 3 opens a retry dialog. On message
 * 2 the handler sets or refreshes the adapter and manages the list footer. When getDataSize() is
 * 20 it also installs a scroll listener, which raises page, sets paging and calls loadList again.
 * The worker thread, the handler and the listeners all share page, paging, threadRun, appList and
 * adapter.
 */
package com.evlelor.mosaic.color;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evlelor.mosaic.color.adapter.AppListAdapter;
import com.evlelor.mosaic.color.animation.ActivitySwitcher;
import com.evlelor.mosaic.color.getset.AppGetSet;
import com.evlelor.mosaic.color.json.JsonParse;

import java.util.List;

public class MoreAppActivity extends Activity {
    private ListView appListView;
    private AppListAdapter adapter;
    private List<AppGetSet> appList;
    String says_text = null;
    /**
     * Zero-based page number passed to getParseJsonApp. onScroll and Retry raise it, and the catch
     * in loadList lowers it.
     */
    private int page = 0;
    private JsonParse WebServices;
    /**
     * True while a fetch thread is running; onScroll does not start another fetch while it is set.
     */
    private boolean threadRun;
    /**
     * Set by onScroll before a page fetch. It makes loadList append instead of replace and makes
     * the handler refresh instead of set the adapter. Only a successful message 2 clears it, so
     * after a failed page it is still true and Retry knows to step page forward.
     */
    private boolean paging;
    AppGetSet selectedItem;
    private ViewGroup footer;
    private RelativeLayout back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_app);
        // Inflated once here; the handler later adds or removes this same view as loads finish.
        footer = (ViewGroup) getLayoutInflater().inflate(R.layout.list_footer, null, false);
        appListView = (ListView) findViewById(R.id.applist);
        back = (RelativeLayout) findViewById(R.id.back);
        // Starts the first fetch with page 0 and paging false, so the result replaces appList and
        // a new adapter is built.
        loadList();
        listAction();
    }

    void listAction() {
        appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                openMarket(position);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    void openMarket(int pos) {
        // position indexes appList directly because the list has no header views and the footer
        // was added as not selectable.
        selectedItem = appList.get(pos);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + selectedItem.getApp_link())));
    }

    public void loadList() {
        // The fetch depends on the caller's paging flag and page. When paging, the page is
        // appended to the existing list and the adapter is kept; otherwise the list and adapter
        // are replaced. Retry steps a failed page forward again, so it fetches the same page.
        threadRun = true;
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The progress bar is shown before the network call starts.
                    handler.sendEmptyMessage(1);
                    WebServices = new JsonParse();
                    if (paging) {
                        // A failed fetch throws NullPointerException, which the catch below
                        // handles. The page joins the list on the main thread, which tells the
                        // adapter at once.
                        final List<AppGetSet> nextPage = WebServices.getParseJsonApp(page);
                        handler.post(new Runnable() {
                            public void run() {
                                appList.addAll(nextPage);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // A non-paged fetch replaces appList outright; a null result is handled by
                        // the check below.
                        appList = WebServices.getParseJsonApp(page);
                    }
                    // In paging mode this tests the existing list, not the page just fetched.
                    if (appList != null) {
                        if (!paging) {
                            adapter = new AppListAdapter(MoreAppActivity.this, appList);
                        }
                        // threadRun is cleared before message 2 is sent, so a scroll event handled
                        // after that may already start the next page.
                        threadRun = false;
                        handler.sendEmptyMessage(2);
                    } else {
                        threadRun = false;
                        handler.sendEmptyMessage(3);
                    }
                } catch (NullPointerException e) {
                    threadRun = false;
                    // Undoes the page++ from onScroll; Retry steps it forward again.
                    // Page 0 never goes negative.
                    if (page > 0) {
                        page--;
                    }
                    handler.sendEmptyMessage(3);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void enableScrolling() {
        appListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Loads more only when getDataSize() is 20 and the last visible row is the final
                // row of the list. For example, with 20 items and the footer attached, getCount()
                // is 21, and reaching position 20 requests page 1.
                if (WebServices.getDataSize() == 20 && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // onScroll fires repeatedly while the end of the list is visible; this check
                    // stops it from starting a second fetch while one is running.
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

    /**
     * Created in a field initializer on the main thread, so every view change for a fetch result
     * runs here.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    findViewById(R.id.cat_progressBar).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    findViewById(R.id.cat_progressBar).setVisibility(View.INVISIBLE);
                    // The footer is added only after the first page; later pages reuse it. It is
                    // not selectable.
                    if (WebServices.getDataSize() == 20 && page == 0) {
                        appListView.addFooterView(footer, null, false);
                    }

                    // A paged result was already appended and notified through post. Refreshing
                    // again and clearing paging ends that page cycle.
                    if (paging) {
                        adapter.notifyDataSetChanged();
                        paging = false;

                    } else {
                        // A replacing fetch installs the adapter that the worker thread built.
                        appListView.setAdapter(adapter);
                    }

                    // Any size other than 20 removes the footer and arms no new listener.
                    // Otherwise setOnScrollListener replaces the earlier listener, so repeated
                    // calls do not stack.
                    if (WebServices.getDataSize() != 20) {
                        appListView.removeFooterView(footer);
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
        // finish runs from the animation callback, so the container animates out before the
        // activity closes.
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
                // Cancel only dismisses the dialog; page keeps its stepped-back value and paging
                // keeps its current value.
                dialog.cancel();
            }
        });
        dialogAlert.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                // For example, if page 2 fails, the catch drops page to 1, and this raises it back
                // to 2 before loadList runs.
                if (paging) {
                    page++;
                }
                loadList();
            }
        });
        dialogAlert.show();
    }
}
