/*
 * Maps t_corp_order using only the columns inherited from OrderBaseEntity.
 */
package com.obbedex.walnut.eshopservice.module.order.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_corp_order")
public class CorpOrderEntity extends OrderBaseEntity {
	private static final long serialVersionUID = 1L;
}
