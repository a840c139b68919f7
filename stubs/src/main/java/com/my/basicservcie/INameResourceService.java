/* Stand-in for the maker's framework (com.my.basicservcie): a named set of resources (Redis
 * groups, SMS accounts, pay accounts), each built once on first use. */
package com.my.basicservcie;

public interface INameResourceService<T> {

    T get(String name) throws Exception;
}
