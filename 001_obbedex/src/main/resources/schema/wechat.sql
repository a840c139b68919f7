CREATE TABLE IF NOT EXISTS t_weixin_account (id BIGINT AUTO_INCREMENT PRIMARY KEY, weixin_id VARCHAR(255), origin_id VARCHAR(255));
CREATE TABLE IF NOT EXISTS t_wechat_menu (id BIGINT AUTO_INCREMENT PRIMARY KEY, weixinid VARCHAR(255), pid BIGINT, menu_type INT, menu_name VARCHAR(255), menu_content VARCHAR(1024), menu_pos INT);
CREATE TABLE IF NOT EXISTS t_weixin_auth_link (id BIGINT AUTO_INCREMENT PRIMARY KEY, componet_app_id VARCHAR(255), weixin_app_id VARCHAR(255));
CREATE TABLE IF NOT EXISTS t_wechat_tip_tmpl_msg_link (id BIGINT AUTO_INCREMENT PRIMARY KEY, weixin_id VARCHAR(255), tip_msg_type VARCHAR(255), templateid VARCHAR(255));
