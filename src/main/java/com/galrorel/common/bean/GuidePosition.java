/*
 * Mutable holder for one x and y integer position.
 */
package com.galrorel.common.bean;

public class GuidePosition {
    public int positionX ;
    public int positionY ;
}
