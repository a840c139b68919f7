/*
 * Maps t_org_giftbag_item as a JPA entity with no declared columns, so only what AutoIdEntity maps
 * is read or written.
 */
package com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_org_giftbag_item")
public class OrgGiftBagItemEntity extends AutoIdEntity
{
	private static final long serialVersionUID = 1L;
}
