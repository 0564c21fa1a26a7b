/*
 * Holds one Push2CarPlaceDao for one database. It is built by DaoMaster.newSession from the config
 * map that DaoMaster registered.
 */
package sg.qi.searchapp.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig push2CarPlaceDaoConfig;

    private final Push2CarPlaceDao push2CarPlaceDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope, so entity caches are not shared
        // between sessions.
        push2CarPlaceDaoConfig = daoConfigMap.get(Push2CarPlaceDao.class).clone();
        push2CarPlaceDaoConfig.initIdentityScope(type);

        push2CarPlaceDao = new Push2CarPlaceDao(push2CarPlaceDaoConfig, this);

        // Registering the DAO lets the generic session calls such as insert and load find it by
        // entity class.
        registerDao(Push2CarPlace.class, push2CarPlaceDao);
    }

    public Push2CarPlaceDao getPush2CarPlaceDao() {
        return push2CarPlaceDao;
    }

}
