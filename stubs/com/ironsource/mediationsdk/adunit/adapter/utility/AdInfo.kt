// Stand-in for ironSource's ad info; only passed around.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
