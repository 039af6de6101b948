package com.welvador.nvcore.android10.secondarysim.model;

import com.welvador.nvcore.android10.primarysim.model.PrimarySimNetworkParameters;

public class SecondarySimNetworkParameters extends PrimarySimNetworkParameters {
}
