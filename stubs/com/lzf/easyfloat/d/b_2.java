// Stand-in for the side-pattern enum of the EasyFloat library (not served by Maven), needed by the
// in-tree switch map com.lzf.easyfloat.b.c_2. Constants in the order that file lists them.
package com.lzf.easyfloat.d;

public enum b_2 {
    LEFT, RESULT_LEFT, RIGHT, RESULT_RIGHT, TOP, RESULT_TOP, BOTTOM, RESULT_BOTTOM,
    DEFAULT, AUTO_HORIZONTAL, RESULT_HORIZONTAL, AUTO_VERTICAL, RESULT_VERTICAL
}
