package com.renvetor.atourong.widget.touchgallery.view;

/**
 * Touch state of the page shown in a GalleryViewPager: while its image is zoomed the pager does
 * not page, except past the image edge it is panned against.
 */
public class GalleryTouchState {
	/** The zoomed image is panned to its left edge. */
	public boolean atLeftEdge;
	/** The zoomed image is panned to its right edge. */
	public boolean atRightEdge;
	/** The image is zoomed in beyond its fitted size. */
	public boolean zoomed;

	public boolean canPagerScroll() {
		return !zoomed;
	}
}
