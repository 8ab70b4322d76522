/*
 * Builds one DAO per entity, EventTrack and UploadInfo, over the shared database. Each DAO is
 * registered with the greenDAO session so that generic session calls reach it. Each DAO gets its
 * own copy of its config from the given map, with an identity scope of the requested type. clear
 * empties both scopes.
 */
package ai.selnetix.kid.dao;

import ai.selnetix.kid.data.EventTrack;
import ai.selnetix.kid.data.UploadInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** Holds the DAO of each entity for one database; built the way greenDAO's generator does. */
public class DaoSession extends AbstractDaoSession {

  private final DaoConfig eventTrackDaoConfig;

  private final EventTrackDao eventTrackDao;

  private final DaoConfig uploadInfoDaoConfig;

  private final UploadInfoDao uploadInfoDao;

  public DaoSession(Database db, IdentityScopeType type,
      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
    super(db);

    // The config is cloned so the identity scope set up here belongs to this session and not to
    // the shared map entry. A missing map entry throws NullPointerException.
    eventTrackDaoConfig = daoConfigMap.get(EventTrackDao.class).clone();
    eventTrackDaoConfig.initIdentityScope(type);

    eventTrackDao = new EventTrackDao(eventTrackDaoConfig, this);

    registerDao(EventTrack.class, eventTrackDao);

    uploadInfoDaoConfig = daoConfigMap.get(UploadInfoDao.class).clone();
    uploadInfoDaoConfig.initIdentityScope(type);

    uploadInfoDao = new UploadInfoDao(uploadInfoDaoConfig, this);

    registerDao(UploadInfo.class, uploadInfoDao);
  }

  public void clear() {
    eventTrackDaoConfig.clearIdentityScope();
    uploadInfoDaoConfig.clearIdentityScope();
  }

  public EventTrackDao getEventTrackDao() {
    return eventTrackDao;
  }

  public UploadInfoDao getUploadInfoDao() {
    return uploadInfoDao;
  }
}
