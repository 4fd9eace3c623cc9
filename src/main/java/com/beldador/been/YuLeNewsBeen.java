package com.beldador.been;

import com.beldador.phone.been.FashionBeen;

/**
 * Entertainment headlines from juhe's toutiao index: the same reply as phone.been.FashionBeen.
 */
public class YuLeNewsBeen extends FashionBeen {
}
