package com.mivivex.live.app.kenburnsview;

/**
 * The transition a TransitionGenerator returns.
 */
public class Transition {
}
