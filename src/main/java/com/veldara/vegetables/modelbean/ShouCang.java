package com.veldara.vegetables.modelbean;

/** A collected cooperative or enterprise (collect): the same record as a list row. */
public class ShouCang extends HeZuoShe {
}
