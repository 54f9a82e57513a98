package app.events.list;

import app.match.data.MatchEventView;
import app.match.data.MatchPresenter2;
import app.match.holder.MatchEventHolder;
import app.match.model.MatchEvent;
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

import c.b.k.s;
import c.l.d.q;

import com.sydevo.android.R;

import java.util.Date;

public class EventDetailDialog extends c.l.d.c_2
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, MatchEventView {

    public MatchEvent alertEntity;

    public boolean alertChanged = false;

    public MatchPresenter2 presenter;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        presenter = new MatchPresenter2(this);
    }

    @Override
    public void b(Bundle bundle) {
        super.b(bundle);
        if (f != null) {
            alertEntity = f.getParcelable("entity");
        }
    }

    @Override
    public void e0() {
        super.e0();
        if (presenter != null) {
            presenter.clearDisposables();
        }
        MatchEvent entity = alertEntity;
        if (entity != null && alertChanged) {
            s.d(new MatchEventHolder(entity));
        }
    }

    @Override
    public Dialog l(Bundle savedInstanceState) {
        c.b.k.h_2.a_2 builder = new c.b.k.h_2.a_2(g());
        View v = LayoutInflater.from(g()).inflate(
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
        if (event != null) {
            Date date = new Date(event.timestamp);
            tvDate.setText(DateUtils.getFormat("yyyy年M月d日").format(date)
                    + " " + DateUtils.formatDay(event.timestamp, true));
            tvTime.setText(DateUtils.formatTime(date));
            tvDelay.setVisibility(event.status == 3 ? View.VISIBLE : View.GONE);
            s.b(ivLogo.getContext())
                    .a(event.leftBadge)
                    .a(ivLogo);
            s.b(ivRightLogo.getContext())
                    .a(event.rightBadge)
                    .a(ivRightLogo);
            tvLeftName.setText(event.leftName);
            tvRightName.setText(event.rightName);
            tvMatchDesc.setText(event.matchDesc);
            switchAlert.setChecked(event.synced);
            switchAlert.setOnCheckedChangeListener(this);
        }
        builder.a.z = v;
        builder.a.y = 0;
        builder.a.E = false;
        return builder.a();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MatchEvent entity = alertEntity;
        if (entity != null) {
            if (entity.timestamp > System.currentTimeMillis()) {
                alertEntity.synced = isChecked;
                presenter.updateEvent(alertEntity, 0);
            } else {
                s.d(g(), R.string.toast_alert_pass);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            a(false, false);
        }
    }

    @Override
    public void onMatchClick(MatchEvent event, int action) {
        alertChanged = true;
    }

    @Override
    public void showError(Throwable e) {
        s.c(g(), e.getMessage());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g0.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static void show(MatchEvent matchEvent, q fragmentManager) {
        if (matchEvent != null && fragmentManager != null) {
            Fragment prev = fragmentManager.c_4.c("event_detail");
            if (prev == null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", matchEvent);
                EventDetailDialog fragment = new EventDetailDialog();
                fragment.k(bundle);
                fragment.a(fragmentManager, "event_detail");
            }
        }
    }
}
