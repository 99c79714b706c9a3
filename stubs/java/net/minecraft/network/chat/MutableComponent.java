// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): text that can be appended to.
package net.minecraft.network.chat;

public class MutableComponent extends Component {

    MutableComponent(String key, String text) {
        super(key, text);
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }
}
