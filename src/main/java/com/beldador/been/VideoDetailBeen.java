package com.beldador.been;

/**
 * Video article detail from happyjuzi's article/detail, read by VideoDetailJuZiActivity: the same reply as
 * HomeJuZiDetailBeen.
 */
public class VideoDetailBeen extends HomeJuZiDetailBeen {
}
