package app.util;

/**
 * Reads numbers that may arrive as strings: JSON null and "" both become null.
 */
public class IntegerAdapter extends i.i.f.v_2<Number> {

    @Override
    public void d(i.i.f.a0.c_2 out, Number value) {
        out.v0(value);
    }

    @Override
    public Number b(i.i.f.a0.a in) {
        if (in.t0() == i.i.f.a0.b.NULL) {
            in.p0();
            return null;
        }
        try {
            String intStr = in.r0();
            if ("".equals(intStr)){
                return null;
            }
            // Non-integer text such as "1.5" fails here and is rethrown wrapped.
            return Integer.parseInt(intStr);
        } catch (NumberFormatException e) {
            throw new i.i.f.t_2(e);
        }
    }

}
