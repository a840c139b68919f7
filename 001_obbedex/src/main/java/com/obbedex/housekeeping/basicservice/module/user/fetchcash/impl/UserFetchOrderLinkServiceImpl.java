/*
 * Implements the link service on the generic entity base class, which reaches storage through
 * getDao. The reset call returns 0 for a null ID and otherwise hands the delete to the injected
 * DAO.
 */
package com.obbedex.housekeeping.basicservice.module.user.fetchcash.impl;

import com.google.inject.Inject;
import com.obbedex.housekeeping.basicservice.module.user.dao.IUserFetchOrderLinkDao;
import com.obbedex.housekeeping.basicservice.module.user.entity.fetchcash.UserFetchOrderLinkEntity;
import com.obbedex.housekeeping.basicservice.module.user.fetchcash.IUserFetchOrderLinkService;
import com.my.comservice.service.core.dataservice.base.BaseEntityDaoService;
import com.my.dal.db.IDao;

public class UserFetchOrderLinkServiceImpl extends BaseEntityDaoService<UserFetchOrderLinkEntity>
		implements IUserFetchOrderLinkService {

	@Inject
	IUserFetchOrderLinkDao _dao;

	@Inject
	public UserFetchOrderLinkServiceImpl() {
		super(UserFetchOrderLinkEntity.class);
	}

	/**
	 * The base class uses this injected DAO for its generic operations.
	 */
	protected IDao<UserFetchOrderLinkEntity> getDao() {
		return this._dao;
	}

	@Override
	public int resetFetchCashe(Long fetchCashLogId) {
		// A null ID yields 0 without a DAO call.
		if(fetchCashLogId == null) {
			return 0;
		}
		return _dao.delLinkByFetch(fetchCashLogId);
	}
}
