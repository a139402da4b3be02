package com.renvetor.atourong.model;

/**
 * The paging part of a list answer, under the name its callers use (see Page).
 */
public class PageModel extends Page {
}
