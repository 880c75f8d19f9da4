package com.veldara.vegetables.modelbean;

/** A followed cooperative or enterprise (attention): the same record as a list row. */
public class WoDeGuanZhu extends HeZuoShe {
}
