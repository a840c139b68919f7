/*
 * Empty implementation of IModuleFunctionService; it declares no members.
 */
package com.obbedex.walnut.basicservice.module.fun.service.impl;

import com.obbedex.walnut.basicservice.module.fun.service.IModuleFunctionService;

public class ModuleFunctionServiceImpl implements IModuleFunctionService {
}
