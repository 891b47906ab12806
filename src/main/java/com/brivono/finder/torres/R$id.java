/*
 * Empty id resource holder; this class declares no fields at all.
 */
package com.brivono.finder.torres;

public final class R$id {}
