-- Tables of the user and platform user entities of 001_obbedex (MariaDB).
CREATE TABLE IF NOT EXISTS t_weixin_user (id BIGINT AUTO_INCREMENT PRIMARY KEY, nick_name VARCHAR(255), weixin_id VARCHAR(255), openid VARCHAR(255), unionid VARCHAR(255), headimgurl VARCHAR(255), sex INT, city VARCHAR(255), province VARCHAR(255), country VARCHAR(255), privilege TEXT, subscribe_time BIGINT, create_time BIGINT);
CREATE TABLE IF NOT EXISTS t_telephone_user (id BIGINT AUTO_INCREMENT PRIMARY KEY, nick_name VARCHAR(255), telephone VARCHAR(255));
CREATE TABLE IF NOT EXISTS t_org_user4weixin (id BIGINT AUTO_INCREMENT PRIMARY KEY, org_id BIGINT, org_type INT, weixin_id VARCHAR(255), open_id VARCHAR(255), user_name VARCHAR(255), headimgurl VARCHAR(255), sex INT, city VARCHAR(255), province VARCHAR(255), country VARCHAR(255), history_buy INT, history_owe INT, history_receipt INT, create_time BIGINT);
CREATE TABLE IF NOT EXISTS t_org_user4telephone (id BIGINT AUTO_INCREMENT PRIMARY KEY, org_id BIGINT, org_type INT, telephone_userid BIGINT);
CREATE TABLE IF NOT EXISTS t_org_user_wealth_info (id BIGINT AUTO_INCREMENT PRIMARY KEY, user_id BIGINT, user_type INT);
CREATE TABLE IF NOT EXISTS t_courier_user (id BIGINT AUTO_INCREMENT PRIMARY KEY, org_id BIGINT, org_type INT, mobile VARCHAR(255), user_name VARCHAR(255), shop_id BIGINT, isWork INT);
CREATE TABLE IF NOT EXISTS t_driver_user (id BIGINT AUTO_INCREMENT PRIMARY KEY, mobile VARCHAR(255));
CREATE TABLE IF NOT EXISTS t_courier_tracks (id BIGINT AUTO_INCREMENT PRIMARY KEY, user_id BIGINT);
CREATE TABLE IF NOT EXISTS t_driver_user_tracks (id BIGINT AUTO_INCREMENT PRIMARY KEY, user_id BIGINT, time BIGINT);
CREATE TABLE IF NOT EXISTS t_bind_org_user4wechat (id BIGINT AUTO_INCREMENT PRIMARY KEY, org_id BIGINT, org_type INT, weixin_id VARCHAR(255), open_id VARCHAR(255));
CREATE TABLE IF NOT EXISTS t_org_member (id BIGINT AUTO_INCREMENT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS t_org_user_address (id BIGINT AUTO_INCREMENT PRIMARY KEY, user_id BIGINT, user_type INT, org_type INT, is_default INT, create_time BIGINT);
CREATE TABLE IF NOT EXISTS t_user_address4org (id BIGINT AUTO_INCREMENT PRIMARY KEY, user_address_id BIGINT, org_id BIGINT, org_type INT);
CREATE TABLE IF NOT EXISTS t_platform_user (id BIGINT AUTO_INCREMENT PRIMARY KEY, promotion_code VARCHAR(255));
