/* Stand-in for the maker's framework (com.my.mycommon.async): base of a task bound to one id.
 * Nothing in this project runs such a task, so it holds no member. */
package com.my.mycommon.async;

public abstract class AbstractBindTaskOper {
}
