/*
 * Styleable table whose only member, Text, holds a single attribute id.
 */
package com.brivono.finder.torres;

public final class R$styleable {
    public static final int[] Text = {2130969600};
}
