/*
 * Shows a dialog that back presses and outside taps cannot dismiss. It carries a message with two
 * tappable links and two buttons, and reports the choice to the optional PermissionCallback.
 * onCreateDialog builds the AlertDialog around a custom layout, and onCreateView clears the window
 * background. onClick dismisses the dialog, then calls onConfirm or onCancel.
 */
package app.main.tabs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.widget.LinkSpan;

import com.sydevo.android.R;

public class LaunchPermissionDialog extends DialogFragment implements View.OnClickListener {
    /**
     * May stay null; in that case both buttons only dismiss.
     */
    public PermissionCallback callback;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Cancelability is switched off on both the fragment and its dialog, so only the two
        // buttons close it.
        setCancelable(false);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_launch_permission, null);
        inflate.findViewById(R.id.tv_ok).setOnClickListener(this);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(this);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_message);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(R.string.permission_dialog_message));
        // clickable links over fixed character ranges of the message
        spannableStringBuilder.setSpan(new LinkSpan("http://www.appsite.example/terms/privacy.html"), 35, 41, 33);
        spannableStringBuilder.setSpan(new LinkSpan("http://www.appsite.example/terms/agreement.html"), 42, 48, 33);
        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps on to the spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // custom content view without extra spacing
        builder.setView(inflate);
        Dialog create = builder.create();
        create.setCancelable(false);
        create.setCanceledOnTouchOutside(false);
        return create;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.tv_cancel) {
            if (id == R.id.tv_ok) {
                dismiss();
                PermissionCallback permissionCallback = this.callback;
                if (permissionCallback != null) {
                    permissionCallback.onConfirm();
                }
            }
        } else {
            dismiss();
            PermissionCallback permissionCallback2 = this.callback;
            if (permissionCallback2 != null) {
                permissionCallback2.onCancel();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getDialog is dereferenced here, so this relies on the fragment being shown as a dialog.
        // The window's default background is replaced by a transparent one, leaving only the
        // inflated layout drawn.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * Tells the implementer which of the two buttons closed the dialog.
     */
    public interface PermissionCallback {

        void onConfirm();

        void onCancel();
    }
}
