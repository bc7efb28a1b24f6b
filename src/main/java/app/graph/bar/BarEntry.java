package app.graph.bar;

/**
 * One bar of a {@link com.product.graphs.BarGraph}: its height value, the label under it, the
 * text shown above it and its fill colour.
 */
public class BarEntry {

    private int color;
    private String label;
    private float value;
    private String valueLabel;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getValueLabel() {
        return valueLabel;
    }

    public void setValueLabel(String valueLabel) {
        this.valueLabel = valueLabel;
    }
}
