/*
 * Binds each MatchTeamEntity row of a team management list, filling badge, name and description,
 * wiring the focus button and toggling the divider. Taps on the focus button reach onItemAction
 * through a TeamFocusClickListener created on each binding.
 */
package app.events.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.match.model.MatchTeamEntity;

import com.bumptech.glide.Glide;

import com.sydevo.android.R;

public final class TeamManageAdapter extends a.d.a.c.a.c_2 {
  public TeamManageAdapter() {
    super(R.layout.item_focus_team_manage, null);
  }

  /**
   * Set by the adapter's owner; TeamFocusClickListener invokes it with the entity and helper.d().
   */
  public kotlin.jvm.functions.Function2<? super MatchTeamEntity, ? super Integer, kotlin.Unit> onItemAction;

  @Override
  public void a(a.d.a.c.a.e_2 helper, Object item) {
    MatchTeamEntity entity = (MatchTeamEntity)item;
    if (helper == null) {
      throw null;
    }
    if (entity == null) {
      throw null;
    }
    ImageView ivLogo = (ImageView)helper.c(R.id.iv_logo);
    if (ivLogo != null) {
      // icon_sort_others is shown while the badge loads.
      Glide.with(ivLogo.getContext()).load(entity.badge).placeholder(R.drawable.icon_sort_others).into(ivLogo);

    }
    TextView tvName = (TextView)helper.c(R.id.tv_name);
    if (tvName != null) {
      tvName.setText(entity.team_name);
    }
    TextView tvDesc = (TextView)helper.c(R.id.tv_desc);
    if (tvDesc != null) {
      tvDesc.setText(entity.match_desc);
    }
    TextView tvFocus = (TextView)helper.c(R.id.tv_focus_btn);
    if (tvFocus != null) {
      tvFocus.setOnClickListener(new TeamFocusClickListener(helper, this, entity));
    }
    // The divider is hidden under the last row
    View line = helper.c(R.id.line1);
    if (line != null) {
      // With y.size() of 3 the limit is 2, so only d() values 0 and 1 show the line.
      line.setVisibility(helper.d() < y.size() - 1 ? View.VISIBLE : View.GONE);
    }

  }
}
