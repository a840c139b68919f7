package com.obbedex.walnut.basicservice.common.event;

/**
 * 应用事件服务; bound in BasicModuleFactory, no member is called.
 */
public interface IEventMgrService {
}
