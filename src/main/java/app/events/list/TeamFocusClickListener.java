/*
 * Forwards a tap on a team's focus button to the adapter's onItemAction, passing the bound
 * MatchTeamEntity and helper.d().
 */
package app.events.list;

import android.view.View;

import app.match.model.MatchTeamEntity;

public final class TeamFocusClickListener implements View.OnClickListener {
  public TeamFocusClickListener(a.d.a.c.a.e_2 myViewholder, TeamManageAdapter teamManageAdapter, MatchTeamEntity matchTeamEntity) {
    helper = myViewholder;
    adapter = teamManageAdapter;
    entity = matchTeamEntity;
  }

  public final a.d.a.c.a.e_2 helper;
  public final TeamManageAdapter adapter;
  public final MatchTeamEntity entity;

  @Override
  public final void onClick(View it) {
    // The callback is read at click time, so one assigned after binding still applies and a null
    // one makes the tap do nothing; helper.d() is also evaluated only now.
    kotlin.jvm.functions.Function2 onItemAction = adapter.onItemAction;
    if (onItemAction != null) {
      onItemAction.invoke(entity, helper.d());
    }
  }
}
