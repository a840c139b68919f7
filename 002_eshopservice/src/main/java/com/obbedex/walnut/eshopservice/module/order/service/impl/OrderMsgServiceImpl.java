/*
 * Builds WeChat template messages for three order stages: order confirmed, dispatch started and
 * delivery finished. Each static method fills in the order code in a link pattern, sets fixed head
 * and tail text, and puts keyword entries into a new map attached to the message. The first two
 * methods return null when the product list is null or empty or when orgInfo is null, so callers
 * must check for null. The methods share no state and can be called in any order.
 */
package com.obbedex.walnut.eshopservice.module.order.service.impl;

import com.google.common.collect.Maps;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.basicservice.module.wechat.bean.WechatTemplateMsg;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.order.service.IOrderMsgService;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

public class OrderMsgServiceImpl implements IOrderMsgService {

    /**
     * 创建 创建订单完成时，给用户发送的 微信通知消息
     */
    public static WechatTemplateMsg createNewOrderMsg(OrgInfoEntity orgInfo, OrderBaseEntity order,
                                                      List<OrderProductEntity> pdlist) {
        // The product text below reads element 0, so without this guard an empty list would throw.
        if (pdlist == null || pdlist.size() < 1)
            return null;
        // orgInfo is needed for keyword4 below.
        if (orgInfo == null) return null;

        String urlFormat = "http://eshop.shop.example/shop/#/OrderDetail/{0}";
        String url = MessageFormat.format(urlFormat, order.getCode());

        WechatTemplateMsg msg = new WechatTemplateMsg();
        msg.setUrl(url);

        Map<String, String> itemMap = Maps.newHashMap();
        msg.setItemMap(itemMap);

        //取第一个商品名、规格、数量、包装单位 拼接
        String pdNames = pdlist.get(0).getGoodsName() + pdlist.get(0).getSpecs() + pdlist.get(0).getCount() + pdlist.get(0).getPerunit();

        // Only the first product is named; with two or more products, a suffix meaning "and other
        // items" is added.
        if (pdlist.size() > 1) {
            pdNames = pdNames + "等商品";
        }

        //拼一个 text  用户+商品+确认
        String tipsMsg = order.getCustomerName() + "用户,你在青禾优选订购的" +
                pdNames + ",订单已确认。" +
                "您的订单信息如下:";

        msg.setHead(tipsMsg);
        msg.setTail("马上安排配送！敬请等待！");

        // The keywords are filled in a fixed order: order code, product text, amount, then
        // organization name.
        itemMap.put("keyword1", order.getCode());
        itemMap.put("keyword2", pdNames);

        // Payment is widened to double, so the division below is floating-point; e.g. 1200 becomes
        // "12.0" and 1250 becomes "12.5", followed by the yuan suffix.
        double payment = order.getPayment();
        itemMap.put("keyword3", payment / 100 + "元");
        itemMap.put("keyword4", orgInfo.getName());

        return msg;
    }

    /***
     * 配送 配送中
     ***/
    public static WechatTemplateMsg createDispatch4StartTips(OrgInfoEntity orgInfo,
                                                             OrderBaseEntity order,
                                                             CourierOrderEntity cOrder,
                                                             CourierUserEntity courier,
                                                             List<OrderProductEntity> pdlist) {

        // These are the same guards as in createNewOrderMsg; element 0 is read below.
        if (pdlist == null || pdlist.size() < 1)
            return null;
        if (orgInfo == null) return null;

        String urlFormat = "http://eshop.shop.example/shop/#/OrderDetail/{0}";
        String url = MessageFormat.format(urlFormat, order.getCode());

        WechatTemplateMsg msg = new WechatTemplateMsg();
        msg.setUrl(url);

        String head = "您好，你的订单已经发货，请注意查收！";

        String tail = "我们很快配送到家，点击查看订单详情！";
        msg.setHead(head);
        msg.setTail(tail);


        Map<String, String> itemMap = Maps.newHashMap();
        msg.setItemMap(itemMap);

        String pdNames = pdlist.get(0).getGoodsName();
        // As in createNewOrderMsg, only the first product's name is used, with a short suffix when
        // there are more.
        if (pdlist.size() > 1) {
            pdNames = pdNames + "等";
        }

        // Sums the count of every product; e.g. counts 2 and 3 give 5.
        int ncount = 0;
        for (OrderProductEntity pd : pdlist) {
            ncount += pd.getCount();
        }

        // These come from courier, which is not null-checked, so it must be present.
        itemMap.put("keyword1", courier.getUserName());
        itemMap.put("keyword2", courier.getMobile());

        return msg;
    }


    /***
     * 配送 已完成 提醒评论
     **/
    public static WechatTemplateMsg createDispatchFinishTips(OrgInfoEntity orgInfo,
                                                             OrderBaseEntity order,
                                                             CourierOrderEntity corder,
                                                             CourierUserEntity courier) {
        // There are no null guards here; order must be non-null, and the link points to the
        // comment page for its code.
        String urlFormat = "http://eshop.shop.example/shop/#/commentdetail/{0}";
        String url = MessageFormat.format(urlFormat, order.getCode());

        WechatTemplateMsg msg = new WechatTemplateMsg();
        msg.setUrl(url);

        msg.setHead("您好，您的订单已签收！");
        msg.setTail("请点击以评价订单，感谢您的消费，欢迎您再次光临！");

        Map<String, String> itemMap = Maps.newHashMap();
        msg.setItemMap(itemMap);


        itemMap.put("keyword1", order.getCode());
        // Dividing by 100.0 forces floating-point division; e.g. 1999 gives "19.99元".
        itemMap.put("keyword2", order.getPayment() / 100.0 + "元");

        return msg;
    }


}
