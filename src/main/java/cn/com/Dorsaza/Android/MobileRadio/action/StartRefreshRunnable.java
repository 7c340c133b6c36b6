/*
 * Posted 100 ms after refreshList clears the list, it puts the outer pull view into its refreshing
 * state.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

class StartRefreshRunnable implements Runnable {

    final ListController listController;

    StartRefreshRunnable(ListController l) {
        this.listController = l;
    }

    @Override
    public void run() {
        listController.listView.setRefreshing(true);
    }
}
