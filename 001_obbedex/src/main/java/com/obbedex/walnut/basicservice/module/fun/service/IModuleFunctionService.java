package com.obbedex.walnut.basicservice.module.fun.service;

/**
 * 应用功能服务; bound in BasicModuleFactory, no member is called.
 */
public interface IModuleFunctionService {
}
