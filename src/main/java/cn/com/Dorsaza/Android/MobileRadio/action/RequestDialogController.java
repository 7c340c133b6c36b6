/*
 * Runs a ListenableTask behind a waiting dialog and turns its outcome into dialogs and callbacks.
 * execute marks the controller busy and subscribes to the task. It then checks the network unless
 * skipNetworkCheck is set, shows progress, and runs the task 500 ms later. The task's event either
 * opens a retry dialog, opens an error dialog, or on success stores the TaskEvent response or
 * CollectionEvent items and passes the event to the ResultListener. The controller never re-runs a
 * task itself: its button and retry dialog call the RetryListener, which must call execute again.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;
import cn.com.Dorsaza.Android.MobileRadio.dialog.WaitingDialog;
import cn.com.Dorsaza.Android.MobileRadio.dialog.base.BaseDialog;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ListenableTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

import java.util.Collection;

public class RequestDialogController {
    private RetryListener retryListener;
    private CancelListener cancelListener;
    private FinishListener finishListener;
    private ResultListener resultListener;
    private RetryChecker retryChecker;
    ListenableTask task;
    private WaitingDialog progressDialog;
    /**
     * Only one message dialog is referenced at a time. Each show method dismisses the previous one
     * before replacing it, and the click and dismiss listeners read this field back.
     */
    MessageDialog dialog;
    Context context;

    private Activity activity;
    private View button;
    private Collection items;
    private ListItem response;

    private int mode;
    private String actionLabel;

    /**
     * Preset error text. The error branch may overwrite it while the dialog is built, then
     * restores the value it held before.
     */
    String errorMessage;
    /**
     * True from execute until the task reports any event or the network check fails. While it is
     * true, execute ignores new tasks.
     */
    boolean busy;

    private boolean dialogsEnabled = true;
    private boolean progressEnabled = true;
    private boolean skipNetworkCheck = false;

    boolean useServerMessage;

    /**
     * context must be non-null here, since updateActionLabel reads a string from it; this form
     * never shows server error text.
     */
    public RequestDialogController(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        this.useServerMessage = false;

        updateActionLabel();
    }

    public RequestDialogController(Context context, int mode, boolean useServerMessage) {
        this.context = context;
        this.mode = mode;
        this.useServerMessage = useServerMessage;

        updateActionLabel();
    }

    /**
     * Events of neither type leave the stored response and items unchanged but are still reported.
     */
    private void handleResult(StateEvent event) {
        if (event instanceof TaskEvent) {
            setResponse(((TaskEvent) event).getTask());
        } else if (event instanceof CollectionEvent) {
            setItems(((CollectionEvent) event).getItems());
        }

        reportResult(event);
    }

    private void setResponse(ListItem response) {
        this.response = response;
    }

    private void setItems(Collection items) {
        this.items = items;
    }

    private void startTask(ListenableTask task) {
        this.task = task;
        this.task.addListener(new cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener() {
            @Override
            public void onEvent(Resettable sender) {
                // Cleared before branching, so a retry, an error or a success each lets the next
                // execute go through.
                busy = false;
                StateEvent event = (StateEvent) sender;

                // 1: request failed and may be retried, 2: request returned an error
                if (event.getIndex() == 1) {
                    hideProgress();
                    showRetryDialog();
                }else if (event.getIndex() == 2) {
                    hideProgress();

                    // Order of precedence: server text, then a message set earlier, then the
                    // generated one built from the action label. The server text is shown once
                    // and not kept as a message set earlier.
                    String presetMessage = errorMessage;
                    // For example, with useServerMessage false and no preset, the dialog shows
                    // buildErrorMessage's text built from the action label.
                    if(useServerMessage && (event.getName() != null && event.getName().length() > 0))
                        setErrorMessage(event.getName());
                    else
                    if(errorMessage != null && errorMessage.length() > 0)
                        setErrorMessage(errorMessage);
                    else
                        setErrorMessage(buildErrorMessage());

                    showServerErrorDialog();
                    setErrorMessage(presetMessage);
                } else if(context != null){
                    handleResult(event);
                }
            }
        });
    }

    /**
     * The listener runs before the waiting dialog is dismissed, so progress stays visible during
     * the callback.
     */
    private void reportResult(StateEvent event) {
        if (resultListener != null) {
            resultListener.onResult(event);
        }

        hideProgress();
    }

    // mode 0 fetches data, any other mode submits data
    private void updateActionLabel() {
        if (mode == 0) {
            actionLabel = context.getString(R.string.dialog_do_get);
        } else {
            actionLabel = context.getString(R.string.dialog_do_submit);
        }
    }

    /**
     * Fills the action label into the dialog_body_error template with String.format.
     */
    final String buildErrorMessage() {
        return String.format(context.getString(R.string.dialog_body_error), actionLabel);
    }

    /**
     * Without a network, the task is never executed and busy is reset, so a later retry can run
     * execute again.
     */
    private void runRequest() {
        if (skipNetworkCheck || ActivityHelper.isNetworkAvailable()) {
            start();
            // new Handler() binds to the calling thread's Looper, so execute must run on a thread
            // that has one. The delay lets the waiting dialog appear before the task starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    task.executeTask();
                }
            }, 500);
        } else {
            busy = false;
            showNetworkErrorDialog();
        }
    }

    /**
     * Overridable hook that runs just before the delayed execution; by default it only shows
     * progress.
     */
    protected void start(){
        showProgress();
    }

    /**
     * Casts context to Activity, so enabling progress requires an Activity context.
     */
    private void showProgress() {
        if (progressEnabled) {
            BaseDialog.dismissIfShowing(progressDialog);
            progressDialog = new WaitingDialog((Activity) context);
            progressDialog.show();
        }
    }

    /**
     * Keeps the reference after dismissing, so repeated calls dismiss the same dialog again.
     */
    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * With dialogs disabled, a retryable failure is reported straight to the cancel listener.
     */
    final void showRetryDialog() {
        if (dialogsEnabled) {
            BaseDialog.dismissIfShowing(dialog);

            String message = String.format(context.getString(R.string.dialog_body_retry), actionLabel);

            dialog = new MessageDialog(getHostActivity(), message);
            dialog.setConfirmButton(context.getString(R.string.dialog_button_retry), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    notifyRetry();
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    notifyCancel();
                }
            });

            // Uses the same isReady guard as the server error dialog.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (!dialog.isReady()) {
                        notifyCancel();
                    }
                }
            });

            dialog.show();
        } else {
            notifyCancel();
        }
    }

    /**
     * Shows whatever errorMessage holds, so the caller sets it first. Confirming reports a cancel,
     * as does the fallback when dialogs are disabled or context is null.
     */
    final void showServerErrorDialog() {
        if (dialogsEnabled && context != null) {
            BaseDialog.dismissIfShowing(dialog);

            dialog = new MessageDialog(getHostActivity(), errorMessage);
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    notifyCancel();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Runs after the confirm click too; isReady tells that apart, so cancel is
                    // not reported twice.
                    if (!dialog.isReady()) {
                        notifyCancel();
                    }
                }
            });

            dialog.show();
        } else {
            notifyCancel();
        }

    }

    private void showNetworkErrorDialog() {
        if (dialogsEnabled && context != null) {
            BaseDialog.dismissIfShowing(dialog);

            dialog = new MessageDialog(getHostActivity(), context.getString(R.string.dialog_body_network));
            // After opening network settings, the retry dialog is shown at once, so the user can
            // retry on return.
            dialog.setConfirmButton(context.getString(R.string.dialog_button_network), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityHelper.openNetworkSettings((Activity) context);

                    dialog.dismiss();
                    showRetryDialog();
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    notifyCancel();
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (!dialog.isReady()) {
                        notifyCancel();
                    }
                }
            });
            dialog.show();
        } else {
            notifyCancel();
        }

    }

    /**
     * Prefers the activity field and falls back to casting context.
     */
    private Activity getHostActivity() {
        return activity != null ? activity : (Activity) context;
    }

    final void notifyRetry() {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    final void notifyCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * Without a finish listener, context is cast to Activity and finished.
     */
    final void notifyFinish() {
        if (finishListener != null) {
            finishListener.onFinish();
        } else {
            ((Activity) context).finish();
        }
    }

    /**
     * With no checker set, every button click proceeds.
     */
    final boolean canRetry() {
        return retryChecker != null ? retryChecker.canRetry() : true;
    }

    public ListItem getResponse() {
        return response;
    }

    /**
     * context must be an Activity whose layout contains this id.
     */
    public void bindButton(int resourceId) {
        setButton((Button) ((Activity) context).findViewById(resourceId));
    }

    /**
     * A click never executes a task directly: it passes the retry checker, then asks the retry
     * listener to start one. In LoginForm that is validateInput, then submitLogin.
     */
    public void setButton(Button button) {
        this.button = button;
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canRetry()) {
                    notifyRetry();
                }
            }
        });
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setRetryChecker(RetryChecker retryChecker) {
        this.retryChecker = retryChecker;
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * While busy, extra calls are ignored, so double taps start one task. The listener is attached
     * before runRequest, so no event is missed.
     */
    public void execute(ListenableTask task) {
        if (!busy) {
            busy = true;

            startTask(task);
            runRequest();
        }
    }

    /**
     * Any dismissal, including the confirm click, ends in notifyFinish, which finishes the
     * Activity when no finish listener is set.
     */
    public void showErrorDialog(String errorMessage) {
        if (dialogsEnabled) {
            BaseDialog.dismissIfShowing(dialog);

            dialog = new MessageDialog(getHostActivity(), errorMessage);
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    notifyFinish();
                }
            });

            dialog.show();
        } else {
            notifyFinish();
        }
    }

    /**
     * When false, each dialog path falls through directly to its cancel or finish callback.
     */
    public void setDialogsEnabled(boolean dialogsEnabled) {
        this.dialogsEnabled = dialogsEnabled;
    }

    public Collection getItems() {
        return items;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setProgressEnabled(boolean progressEnabled) {
        this.progressEnabled = progressEnabled;
    }
}
