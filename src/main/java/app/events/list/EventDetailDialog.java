/*
 * Shows one MatchEvent in a dialog and lets the user turn its alert on or off. The event arrives
 * as the "entity" parcelable through show, onCreate reads it, onCreateDialog fills the layout from
 * it, and flipping the switch sends the changed event to a MatchPresenter2 created in
 * onActivityCreated. When the MatchEventView callback onMatchClick fires, alertChanged is set, and
 * onDestroyView then posts a MatchEventHolder for the event, the type AlertListFragment reloads
 * on.
 */
package app.events.list;

import app.match.data.MatchEventView;
import app.match.data.MatchPresenter2;
import app.match.holder.MatchEventHolder;
import app.match.model.MatchEvent;
import app.util.AppUtils;
import app.util.DateUtils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import com.sydevo.android.R;

import java.util.Date;

public class EventDetailDialog extends androidx.fragment.app.DialogFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, MatchEventView {

    /**
     * Null when the dialog was created without arguments; each method that reads it checks for
     * null first.
     */
    public MatchEvent alertEntity;

    /**
     * Becomes true only through onMatchClick and decides whether closing the dialog posts the
     * event.
     */
    public boolean alertChanged = false;

    public MatchPresenter2 presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new MatchPresenter2(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            alertEntity = getArguments().getParcelable("entity");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is still null if the view is torn down before onActivityCreated has run.
        if (presenter != null) {
            presenter.clearDisposables();
        }
        MatchEvent entity = alertEntity;
        // Nothing is posted unless onMatchClick confirmed a change, so just opening and closing
        // the dialog leaves the lists alone.
        if (entity != null && alertChanged) {
            AppUtils.post(new MatchEventHolder(entity));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_dialog_event_detail, null);
        v.findViewById(R.id.close).setOnClickListener(this);
        SwitchCompat switchAlert =  v.findViewById(R.id.switch_alert);
        TextView tvDate = v.findViewById(R.id.tv_date);
        TextView tvTime = v.findViewById(R.id.tv_time);
        TextView tvDelay =  v.findViewById(R.id.tv_delay);
        ImageView ivLogo =  v.findViewById(R.id.iv_left_logo);
        TextView tvLeftName =  v.findViewById(R.id.tv_left_name);
        ImageView ivRightLogo = v.findViewById(R.id.iv_right_logo);
        TextView tvRightName = v.findViewById(R.id.tv_right_name);
        TextView tvMatchDesc = v.findViewById(R.id.tv_match_desc);

        MatchEvent event = alertEntity;
        // Without an entity the layout is shown unfilled and the switch gets no listener.
        if (event != null) {
            Date date = new Date(event.timestamp);
            tvDate.setText(DateUtils.getFormat("yyyy年M月d日").format(date)
                    + " " + DateUtils.formatDay(event.timestamp, true));
            tvTime.setText(DateUtils.formatTime(date));
            // The delay label is shown only when matchPeriod is 3.
            tvDelay.setVisibility(event.matchPeriod == 3 ? View.VISIBLE : View.GONE);
            com.bumptech.glide.Glide.with(ivLogo.getContext())
                    .load(event.leftBadge)
                    .into(ivLogo);
            com.bumptech.glide.Glide.with(ivRightLogo.getContext())
                    .load(event.rightBadge)
                    .into(ivRightLogo);
            tvLeftName.setText(event.leftName);
            tvRightName.setText(event.rightName);
            tvMatchDesc.setText(event.matchDesc);
            // The initial state is set before the listener is attached, so filling the view does
            // not itself send an update.
            switchAlert.setChecked(event.synced);
            switchAlert.setOnCheckedChangeListener(this);
        }
        builder.setView(v);
        return builder.create();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MatchEvent entity = alertEntity;
        if (entity != null) {
            // Only events still in the future can change; for an event whose timestamp is already
            // past, a toast is shown and neither the entity nor the presenter is touched.
            if (entity.timestamp > System.currentTimeMillis()) {
                alertEntity.synced = isChecked;
                presenter.updateEvent(alertEntity, 0);
            } else {
                AppUtils.toast(getActivity(), R.string.toast_alert_pass);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    @Override
    public void onMatchClick(MatchEvent event, int action) {
        // Both arguments are ignored; any call counts as a confirmed change.
        alertChanged = true;
    }

    @Override
    public void showError(Throwable e) {
        AppUtils.toast(getActivity(), e.getMessage());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background lets the layout's own shape show; the dialog already
        // exists here because DialogFragment builds it before creating the view.
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Does nothing when either argument is null or a fragment tagged "event_detail" is already
     * present, so repeated taps open at most one dialog.
     */
    public static void show(MatchEvent matchEvent, FragmentManager fragmentManager) {
        if (matchEvent != null && fragmentManager != null) {
            Fragment prev = fragmentManager.findFragmentByTag("event_detail");
            if (prev == null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", matchEvent);
                EventDetailDialog fragment = new EventDetailDialog();
                fragment.setArguments(bundle);
                fragment.show(fragmentManager, "event_detail");
            }
        }
    }
}
