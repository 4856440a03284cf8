// Part of the stand-in for JDAddressSelector (not on Maven Central): the places the stand-in
// BottomDialog offers. The callers give the dialog no data (the library brought its own), so this
// is a short table of real places: every province-level region of the mainland with its capital
// (and for some a second large city) and a few of their districts. The four municipalities
// (北京, 上海, 天津, 重庆) list districts at the city level and subdistricts at the county level,
// which is how AddAddressActivity and MyInfoActivity read them. Province names carry no "省",
// since the callers append it.
package chihane.jdaddressselector;

class AddressData {

    /** Each row: province, then "city:county,county,...". */
    static final String[][] PLACES = {
            {"北京", "东城区:东华门街道,景山街道,交道口街道", "西城区:金融街街道,德胜街道,西长安街街道",
                    "朝阳区:建外街道,三里屯街道", "海淀区:中关村街道,学院路街道"},
            {"上海", "黄浦区:南京东路街道,外滩街道", "徐汇区:徐家汇街道,天平路街道", "浦东新区:陆家嘴街道,花木街道"},
            {"天津", "和平区:劝业场街道,小白楼街道", "河西区:友谊路街道"},
            {"重庆", "渝中区:解放碑街道,朝天门街道", "江北区:观音桥街道"},
            {"河北", "石家庄市:长安区,桥西区,新华区", "保定市:竞秀区,莲池区"},
            {"山西", "太原市:小店区,迎泽区,杏花岭区"},
            {"内蒙古", "呼和浩特市:新城区,回民区,赛罕区"},
            {"辽宁", "沈阳市:和平区,沈河区,皇姑区", "大连市:中山区,西岗区,沙河口区"},
            {"吉林", "长春市:南关区,朝阳区,绿园区"},
            {"黑龙江", "哈尔滨市:道里区,南岗区,香坊区"},
            {"江苏", "南京市:玄武区,秦淮区,鼓楼区", "苏州市:姑苏区,吴中区"},
            {"浙江", "杭州市:上城区,西湖区,滨江区", "宁波市:海曙区,鄞州区"},
            {"安徽", "合肥市:庐阳区,蜀山区,包河区"},
            {"福建", "福州市:鼓楼区,台江区,仓山区", "厦门市:思明区,湖里区"},
            {"江西", "南昌市:东湖区,西湖区,青山湖区"},
            {"山东", "济南市:历下区,市中区,槐荫区", "青岛市:市南区,市北区,崂山区"},
            {"河南", "郑州市:中原区,金水区,二七区"},
            {"湖北", "武汉市:江岸区,江汉区,武昌区,洪山区"},
            {"湖南", "长沙市:芙蓉区,天心区,岳麓区"},
            {"广东", "广州市:越秀区,天河区,海珠区", "深圳市:福田区,罗湖区,南山区"},
            {"广西", "南宁市:青秀区,兴宁区,西乡塘区"},
            {"海南", "海口市:龙华区,美兰区,秀英区"},
            {"四川", "成都市:锦江区,青羊区,武侯区"},
            {"贵州", "贵阳市:南明区,云岩区,观山湖区"},
            {"云南", "昆明市:五华区,盘龙区,官渡区"},
            {"西藏", "拉萨市:城关区,堆龙德庆区"},
            {"陕西", "西安市:新城区,碑林区,莲湖区,雁塔区", "咸阳市:秦都区,渭城区"},
            {"甘肃", "兰州市:城关区,七里河区,安宁区"},
            {"青海", "西宁市:城东区,城中区,城西区"},
            {"宁夏", "银川市:兴庆区,金凤区,西夏区"},
            {"新疆", "乌鲁木齐市:天山区,沙依巴克区,新市区"},
    };

    private AddressData() {
    }
}
