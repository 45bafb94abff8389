/*
 * Builds the fixed catalogue of money-themed frames: each entry pairs a thumbnail JPEG path under
 * /Thumb with a full-size PNG frame path and carries the shared category name. NE_ItemActivity
 * calls init() both for the first-run frame dialog and for its Frames menu entry, so each of those
 * calls gets its own fresh list.
 */
package com.next.main;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; the catalogue exists only as the list that init() builds on each call.
 */
public class Data_NE_Money {
    /**
     * Returns a new mutable ArrayList every time, so a caller may reorder or trim its copy without
     * affecting later calls; list order is the order of the add calls below.
     */
    public static List<NE_Photo> init() {

        List<NE_Photo> listItem = new ArrayList<>();
        // Passed as the third constructor argument to every entry, so all 35 frames share one
        // category value; the dialog title is passed separately by the caller.
        String name = "MoneyFrames";

        // The first argument is the thumbnail (.jpg under /Thumb) and the second the full frame
        // (.png); spaces in the file names are already percent-encoded as %20.
        listItem.add(new NE_Photo("/Thumb/a%201_zps7u8ewb6o.jpg", "/a%201_zpsyyrxgtuk.png", name));
        listItem.add(new NE_Photo("/Thumb/a%202_zpsnzhygpxo.jpg", "/a%202_zpswc2tbfam.png", name));
        listItem.add(new NE_Photo("/Thumb/a%203_zpsn3tzsdxp.jpg", "/a%203_zpsqx9ti5u0.png", name));
        listItem.add(new NE_Photo("/Thumb/a%204_zpszd8bzahp.jpg", "/a%204_zpsm7shouup.png", name));
        listItem.add(new NE_Photo("/Thumb/a%205_zpslqdyawg5.jpg", "/a%205_zps3b36usg7.png", name));
        listItem.add(new NE_Photo("/Thumb/a%206_zps4ok937i2.jpg", "/a%206_zpsvhclnanc.png", name));

        // Second group, four entries (b 1 to b 4), following the six entries of the first group.
        listItem.add(new NE_Photo("/Thumb/b%201_zps4ygqdgki.jpg", "/b%201_zpswvu0mcjf.png", name));
        listItem.add(new NE_Photo("/Thumb/b%202_zpsplctlcx8.jpg", "/b%202_zps0jip4zda.png", name));
        listItem.add(new NE_Photo("/Thumb/b%203_zpsuzwqwri2.jpg", "/b%203_zpswjjit5vo.png", name));
        listItem.add(new NE_Photo("/Thumb/b%204_zpsqkpmiudf.jpg", "/b%204_zpsjs5sxqvl.png", name));

        // Third group, twenty-five entries (c 1 to c 25), bringing the list to 6 + 4 + 25 = 35
        // entries.
        listItem.add(new NE_Photo("/Thumb/c%201_zpscdbyzlod.jpg", "/c%201_zps92hctbdx.png", name));
        listItem.add(new NE_Photo("/Thumb/c%202_zpsgsmx1arj.jpg", "/c%202_zpspfxteb0h.png", name));
        listItem.add(new NE_Photo("/Thumb/c%203_zpsgrxy6jmj.jpg", "/c%203_zpsuvygux59.png", name));
        listItem.add(new NE_Photo("/Thumb/c%204_zpsnzkjeo0l.jpg", "/c%204_zpswjttbngf.png", name));
        listItem.add(new NE_Photo("/Thumb/c%205_zps3pegldtz.jpg", "/c%205_zpsppn3npkb.png", name));
        listItem.add(new NE_Photo("/Thumb/c%206_zpskmhvxeqe.jpg", "/c%206_zpsqt7dv2u5.png", name));
        listItem.add(new NE_Photo("/Thumb/c%207_zpsyhzish0j.jpg", "/c%207_zpshbujvwro.png", name));
        listItem.add(new NE_Photo("/Thumb/c%208_zpsturxblr9.jpg", "/c%208_zpskbv4tyvb.png", name));
        listItem.add(new NE_Photo("/Thumb/c%209_zpscztebqd1.jpg", "/c%209_zpswka1qbxy.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2010_zpsrvux6ai2.jpg", "/c%2010_zpsd9iisj4b.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2011_zpsjieibg9r.jpg", "/c%2011_zpsbqiyyhxd.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2012_zpsvi0xauyw.jpg", "/c%2012_zpsokqaytkv.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2013_zpsittdzlv5.jpg", "/c%2013_zpsn7sa7jjl.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2014_zpssazeo4eo.jpg", "/c%2014_zps0xfk9v93.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2015_zpstnobhznp.jpg", "/c%2015_zpsyzrchsjs.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2016_zpsarz1xqzb.jpg", "/c%2016_zps51skiuxq.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2017_zps8ucv38ar.jpg", "/c%2017_zpsoeardqpr.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2018_zps8ocmx6vr.jpg", "/c%2018_zpswoio8fku.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2019_zps0znrpai7.jpg", "/c%2019_zps0eec5wpl.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2020_zpsrij2mkce.jpg", "/c%2020_zpstrw1xnzg.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2021_zpsvgobn6ek.jpg", "/c%2021_zpsl4kt06uj.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2022_zpsvbxswyqz.jpg", "/c%2022_zpspp27fvbk.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2023_zps8rryvloo.jpg", "/c%2023_zpsy6fcoikq.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2024_zpstfqqgctm.jpg", "/c%2024_zpshiqjtkfk.png", name));
        listItem.add(new NE_Photo("/Thumb/c%2025_zps78cufx5j.jpg", "/c%2025_zpstcfhs7pl.png", name));

        // The list is never empty; callers that index into it can rely on 35 entries.
        return listItem;
    }
}
