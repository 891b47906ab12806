/*
 * Declares an empty IntroduceGuidePage class that has no members.
 */
package com.brivono.finder.torres.guide

class IntroduceGuidePage
