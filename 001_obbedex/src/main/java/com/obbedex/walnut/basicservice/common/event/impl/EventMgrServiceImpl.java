/*
 * Empty implementation of IEventMgrService; it declares no members of its own.
 */
package com.obbedex.walnut.basicservice.common.event.impl;

import com.obbedex.walnut.basicservice.common.event.IEventMgrService;

public class EventMgrServiceImpl implements IEventMgrService {
}
