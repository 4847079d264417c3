package i.c.b.b.e.a;

public final class xk extends ey2<xk, vk> implements jz2 {
    private int zzb;
    private int zze = 1000;

    private static final xk zzp;

    private int zzf = 1000;
    private int zzg;
    private int zzh;
    private zk zzo;
    private int zzi;
    private int zzj;
    private int zzk;
    private int zzl;
    private int zzm;
    private int zzn;

    @Override
    public final Object u(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new tz2(zzp, "",
                        new Object[]{"", "", vj.a, "", vj.a, "", "", "", "", "", "", "", "", ""});
            case 3:
                return new xk();
            case 4:
                return new vk();
            case 5:
                return zzp;
            default:
                return null;
        }
    }

    public static xk v() {
        return zzp;
    }

    static {
        zzp = new xk();
        ey2.t(xk.class, zzp);
    }
}
