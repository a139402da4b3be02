/*
 * Public mutable pair of a string value and its version string.
 */
package com.galrorel.common.bean;

public class ValueVersion {
    public String value ;
    public String version ;
}
