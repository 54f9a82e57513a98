/*
 * Session that gives access to the greenDAO DAOs for MatchEvent and MatchTeamEntity. The
 * constructor clones each DAO's config from the map, sets its identity scope, builds the DAO on
 * the clone and registers it under its entity class, so generic session calls on either entity
 * find the right DAO.
 */
package com.sydevo.android.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import app.match.model.MatchEvent;
import app.match.model.MatchTeamEntity;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig matchEventEntityDaoConfig;
    private final DaoConfig matchTeamEntityDaoConfig;

    private final MatchEventEntityDao matchEventEntityDao;
    private final MatchTeamEntityDao matchTeamEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the identity scope set for this session stays out of the shared map; the map
        // must hold this DAO class, or clone is called on null and throws.
        matchEventEntityDaoConfig = daoConfigMap.get(MatchEventEntityDao.class).clone();
        matchEventEntityDaoConfig.initIdentityScope(type);

        matchTeamEntityDaoConfig = daoConfigMap.get(MatchTeamEntityDao.class).clone();
        matchTeamEntityDaoConfig.initIdentityScope(type);

        matchEventEntityDao = new MatchEventEntityDao(matchEventEntityDaoConfig, this);
        matchTeamEntityDao = new MatchTeamEntityDao(matchTeamEntityDaoConfig, this);

        registerDao(MatchEvent.class, matchEventEntityDao);
        registerDao(MatchTeamEntity.class, matchTeamEntityDao);
    }

    public MatchEventEntityDao getMatchEventEntityDao() {
        return matchEventEntityDao;
    }

    public MatchTeamEntityDao getMatchTeamEntityDao() {
        return matchTeamEntityDao;
    }

}
