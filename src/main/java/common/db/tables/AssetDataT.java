/*
 * Mutable record holding a row _id with an asset name and asset id, all null until set; clone
 * makes a shallow copy that shares only immutable String and Integer values.
 */
package common.db.tables;

public class AssetDataT implements Cloneable {
    private Integer _id;
    private String assetName;
    private String assetId;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
