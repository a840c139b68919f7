/* Stand-in for the maker's framework (com.my.basicservcie.common): builds the resource of a name. */
package com.my.basicservcie.common;

public abstract class ServiceLoader<T> {

    public abstract T load(String name) throws Exception;
}
