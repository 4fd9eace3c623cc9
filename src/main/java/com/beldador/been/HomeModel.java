package com.beldador.been;

/**
 * Row of JumpActivity's list. It carries no data yet.
 */
public class HomeModel {
}
