/*
 * Marker interface that declares no members for implementers to provide.
 */
package com.lzf.easyfloat.e;

public interface c_2 {
}
