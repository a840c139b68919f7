/*
 * Contract for services that need an explicit initialization step.
 */
package com.obbedex.walnut.basicservice.common;

/**
 *  服务初始化接口
 */
public interface InitializeRequired {

	void init() throws Exception;
}
