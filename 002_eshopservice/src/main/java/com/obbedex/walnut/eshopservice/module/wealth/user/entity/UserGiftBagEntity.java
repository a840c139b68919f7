/*
 * Maps t_user_wealth_giftbag as a JPA entity with no columns of its own beyond those AutoIdEntity
 * maps.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_user_wealth_giftbag")
public class UserGiftBagEntity extends AutoIdEntity
{
	private static final long serialVersionUID = 1L;
}
