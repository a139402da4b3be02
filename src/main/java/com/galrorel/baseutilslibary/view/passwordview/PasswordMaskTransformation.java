/*
 * Shows a password as a run of mask characters while keeping the real text's length.
 * getTransformation wraps the source in a MaskedSequence that reports the source's length but
 * answers every charAt with the first character of maskText.
 */
package com.galrorel.baseutilslibary.view.passwordview;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskTransformation extends PasswordTransformationMethod {
    String maskText;

    public PasswordMaskTransformation( String maskText ) {
        super();
        this.maskText = maskText;
    }

    @Override
    public CharSequence getTransformation( CharSequence source, View view ) {
        // The wrapper holds the source itself rather than its characters, so its length follows
        // the text the view passes in.
        return new MaskedSequence( source );
    }

    private class MaskedSequence implements CharSequence {
        private CharSequence source;

        public MaskedSequence( CharSequence source ) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt( int index ) {
            // The index is ignored and every position yields the mask's first character, so a mask
            // of "*" shows "abc" as "***".
            return maskText.charAt( 0 );
        }

        @Override
        public CharSequence subSequence( int start, int end ) {
            // A sub-range is built by slicing the source and wrapping the slice again, so
            // sub-sequences stay masked too.
            return new MaskedSequence( source.subSequence( start, end ) );
        }
    }
}
