/*
 * Shows a modal progress dialog for an activity. It starts as an animated spinner with a message,
 * switches to a success or failure icon, closes itself about half a second later and resets to the
 * spinner for reuse. getInstance hands out one shared dialog per activity context, and the
 * constructor inflates the layout and picks the default spinner. onWindowFocusChanged starts the
 * spinner frames once the window can run them. Callers show() the dialog, may change the text with
 * setMessage, then finish with showSuccess or showFailure.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.music.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import evleza.fackgirlsvideocall.koreangirlfriendvideocall.R;

public class LoadingDialog extends Dialog {

    /**
     * Kept so getInstance can tell whether the shared dialog belongs to the asking activity, and
     * so show() can check whether that activity is finishing. It must be an Activity, because
     * show() casts it.
     */
    Context context = null;
    View rootView = null;
    ImageView failureView;
    ImageView successView;
    ImageView progressView;
    TextView messageView;
    /**
     * One dialog is shared by the screens of one activity. getInstance builds a new one when another
     * activity asks, and the weak reference lets a destroyed activity go with its dialog.
     */
    static WeakReference<LoadingDialog> instance = null;
    /**
     * Frame animation of the current spinner image; it is replaced each time setSpinnerStyle swaps
     * the drawable.
     */
    AnimationDrawable spinnerAnimation;
    /**
     * Optional callback that showSuccess and showFailure forward the dialog's own dismiss event
     * to.
     */
    DismissListener dismissListener;

    public interface DismissListener {
        public void onDismiss();
    }

    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
        // Window features can only be requested before content is added, so this must come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not close the dialog. Cancelable is left at its default, so the back
        // key can still cancel it.
        setCanceledOnTouchOutside(false);

        this.context = context;

        rootView = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        messageView = (TextView)rootView.findViewById(R.id.textview_message);
        successView = (ImageView)rootView.findViewById( R.id.imageview_success);
        failureView = (ImageView)rootView.findViewById( R.id.imageview_failure);
        progressView = (ImageView)rootView.findViewById( R.id.imageview_progress_spinner);

        // Type 0 falls to the default branch, which is the fading spinner.
        setSpinnerStyle(0);
        setContentView(rootView);
    }

    public static LoadingDialog getInstance(Context context) {

        LoadingDialog dialog = instance == null ? null : instance.get();
        // The comparison is by identity, so the same dialog is returned only for the very same
        // Context object. A cleared weak reference or a different activity gets a fresh dialog,
        // which then becomes the shared one.
        if (dialog == null || dialog.context != context) {
            dialog = new LoadingDialog(context);
            instance = new WeakReference<>(dialog);
        }
        return dialog;
    }

    protected void dismissAfterDelay() {
        // Sleeps 500 ms on a background thread so the success or failure icon stays visible.
        // onPostExecute then runs on the UI thread, where the dialog may be dismissed.
        new AsyncTask<String, Integer, Long>() {
            @Override
            protected Long doInBackground(String... params) {
                // wait briefly before dismissing
                SystemClock.sleep( 500 );
                return null;
            }

            @Override
            protected void onPostExecute( Long result ) {
                super.onPostExecute(result);
                dismiss();
                // Resetting after the dismiss means the shared dialog shows the spinner and
                // "Loading ..." the next time it is shown.
                resetToLoading();
            }
        }.execute();
    }

    public void showFailure( String text ) {

        showFailureView();

        // A null text clears the message rather than keeping the loading text.
        if ( text != null )
            messageView.setText(text);
        else
            messageView.setText("");

        // The listener is attached only if dismissListener is set at this moment; otherwise any
        // listener set earlier stays on the dialog.
        if (dismissListener != null)
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dismissListener.onDismiss();
                }
            });

        dismissAfterDelay();
    }
    /**
     * Same flow as showFailure, but with the success icon.
     */
    public void showSuccess( String text ) {

        showSuccessView();

        if ( text != null )
            messageView.setText(text);
        else
            messageView.setText("");

        if (dismissListener != null)
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dismissListener.onDismiss();
                }
            });

        dismissAfterDelay();
    }

    /**
     * Hides both result icons. showFailureView and showSuccessView each reveal only their own
     * icon, so this reset keeps a later result from showing both.
     */
    protected void resetToLoading() {
        progressView.setVisibility( View.VISIBLE );
        failureView.setVisibility( View.GONE );
        successView.setVisibility( View.GONE );
        messageView.setText("Loading ...");
    }

    public void setMessage (String message) {
        messageView.setText(message);
    }

    // 1 - gear spinner, 2 - round spinner, anything else - fading spinner
    public void setSpinnerStyle( int type ) {

        switch ( type ) {
            case 1:
                progressView.setImageResource(R.drawable.gear_spinner);
                break;
            case 2:
                progressView.setImageResource(R.drawable.round_spinner);
                break;
            default:
                progressView.setImageResource(R.drawable.round_spinner_fade);
                break;
        }

        // The cast assumes each of the three drawables is an animation-list. It is taken after the
        // swap, so onWindowFocusChanged starts the frames that are now shown.
        spinnerAnimation = (AnimationDrawable)progressView.getDrawable();
    }

    protected void showFailureView() {
        progressView.setVisibility( View.GONE );
        failureView.setVisibility( View.VISIBLE );
    }

    protected void showSuccessView() {
        progressView.setVisibility( View.GONE );
        successView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // start() is posted to the view's queue so it runs once the dialog window is attached,
        // because an AnimationDrawable started before that does not animate. This runs on focus
        // loss as well as on gain.
        progressView.post( new Runnable() {
            @Override
            public void run() {
                spinnerAnimation.start();
            }
        });
    }

    @Override
    public void show() {
        // A finishing activity gets no window. Instead, instance is cleared so the next
        // getInstance builds a new dialog.
        if ( !((Activity) context).isFinishing() )
            super.show();
        else
            instance = null;
    }
}
