/*
 * JPA entity for table t_user_wealth_giftbag_log that adds one nullable giftbag_Id column, mapped
 * on its getter, to the inherited UserWealthLogEntity fields.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.log;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_user_wealth_giftbag_log")
public class UserGiftBagLogEntity extends UserWealthLogEntity
{
	private Long giftBagId;

	@Column(name = "giftbag_Id", nullable = true)
	public Long getGiftBagId()
	{
		return giftBagId;
	}
	public void setGiftBagId(Long giftBagId)
	{
		this.giftBagId = giftBagId;
	}
}
